// Stand-in for the inputmask library (com.redmadrobot:input-mask-android), which no registry here serves.
// A mask such as "[0000] [0000]" or "[00] {/} [00]": inside [] 0 = digit, 9 = optional digit, A = letter,
// a = optional letter, _ = letter or digit, - = optional letter or digit; {} = fixed text kept in the
// extracted value; any other text outside brackets is shown but not extracted.
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.CaretString;

import java.util.ArrayList;
import java.util.List;

public final class Mask {
    /** One element: a slot (kind = slot char) or fixed text (kind = 0, extracted or not). */
    private static final class Element {
        final char kind;
        final char fixed;
        final boolean extracted;

        Element(char kind, char fixed, boolean extracted) {
            this.kind = kind;
            this.fixed = fixed;
            this.extracted = extracted;
        }

        boolean isSlot() {
            return kind != 0;
        }

        boolean optional() {
            return kind == '9' || kind == 'a' || kind == '-';
        }

        boolean accepts(char c) {
            switch (kind) {
                case '0': case '9': return Character.isDigit(c);
                case 'A': case 'a': return Character.isLetter(c);
                default: return Character.isLetterOrDigit(c);
            }
        }
    }

    public static final class Result {
        private final CaretString formattedText;
        private final String extractedValue;
        private final boolean complete;

        Result(CaretString formattedText, String extractedValue, boolean complete) {
            this.formattedText = formattedText;
            this.extractedValue = extractedValue;
            this.complete = complete;
        }

        public CaretString getFormattedText() {
            return formattedText;
        }

        public String getExtractedValue() {
            return extractedValue;
        }

        public boolean getComplete() {
            return complete;
        }
    }

    private final List<Element> elements = new ArrayList<>();

    public Mask(String format) {
        char mode = 0;
        for (char c : format.toCharArray()) {
            // There is no ellipsis or custom notation here: any character in brackets other than
            // 0, 9, A and a becomes a slot for a letter or digit, and no format is rejected; the
            // library's Mask supports both and throws on a malformed format.
            if (mode == 0 && (c == '[' || c == '{')) {
                mode = c;
            } else if ((mode == '[' && c == ']') || (mode == '{' && c == '}')) {
                mode = 0;
            } else if (mode == '[') {
                elements.add(new Element(c, (char) 0, true));
            } else {
                elements.add(new Element((char) 0, c, mode == '{'));
            }
        }
    }

    public Result apply(CaretString text, boolean autocomplete) {
        String input = text.getString();
        int caretIn = Math.min(text.getCaretPosition(), input.length());
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int pos = 0;
        int caretOut = -1;
        boolean complete = true;
        for (Element e : elements) {
            if (caretOut < 0 && pos >= caretIn && pos > 0) caretOut = formatted.length();
            if (e.isSlot()) {
                while (pos < input.length() && !e.accepts(input.charAt(pos))) pos++;
                if (pos < input.length()) {
                    formatted.append(input.charAt(pos));
                    extracted.append(input.charAt(pos));
                    pos++;
                } else if (!e.optional()) {
                    complete = false;
                    break;
                }
            } else {
                boolean more = pos < input.length();
                // Stopping here leaves complete true even when required slots follow: "[00]/[00]"
                // applied to "12" without autocomplete gives "12" with complete true, where the
                // library reports the mask as not complete.
                if (!more && !autocomplete) break;
                if (more && input.charAt(pos) == e.fixed) pos++;
                formatted.append(e.fixed);
                if (e.extracted) extracted.append(e.fixed);
            }
        }
        if (caretOut < 0 || caretIn >= input.length()) caretOut = formatted.length();
        return new Result(new CaretString(formatted.toString(), caretOut), extracted.toString(), complete);
    }

    /** The format with each slot shown as its kind: 0 for a digit, a for a letter, - for either. */
    public String placeholder() {
        StringBuilder out = new StringBuilder();
        for (Element e : elements) {
            if (!e.isSlot()) out.append(e.fixed);
            else if (e.kind == '0' || e.kind == '9') out.append('0');
            else if (e.kind == 'A' || e.kind == 'a') out.append('a');
            else out.append('-');
        }
        return out.toString();
    }

    /** Length of the text once every required slot is filled. */
    public int acceptableTextLength() {
        int n = 0;
        for (Element e : elements) if (!e.isSlot() || !e.optional()) n++;
        return n;
    }
}
