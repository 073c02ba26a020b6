/*
 * Lists the supported app languages, each with a code, a locale tag, a flag drawable and two
 * flags. The mutable enabled flag marks the current language, and the fixed preferred flag marks
 * the default. Because enum constants are process-wide, a change made through selectByCode is seen
 * by every caller. Companion lookups return the first constant, in declaration order, that has the
 * flag set, and throw NoSuchElementException when none does.
 */
package com.telvovik.ipivi.util;

import com.swapix.pl.R;

import java.util.NoSuchElementException;

public enum Language {
  English("en", "en-US", R.drawable.ic_lang_flag_en, true, false),
  Poland("pl", "pl-PL", R.drawable.ic_lang_flag_pl, true, true);

  public static final Language.Companion Companion = new Language.Companion();

  /**
   * Starts true for both constants, so until selectByCode runs, findEnabled returns English as the
   * first in order.
   */
  private boolean enabled;
  private boolean preferred;

  private final int flagRes;
  private final String code;
  private final String locale;

  Language(final String code, final String locale, final int flagRes, final boolean enabled, final boolean preferred) {
    this.code = code;
    this.locale = locale;
    this.flagRes = flagRes;
    this.enabled = enabled;
    this.preferred = preferred;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final boolean getPreferred() {
    return this.preferred;
  }

  public final int getFlagRes() {
    return this.flagRes;
  }

  public final String getCode() {
    return this.code;
  }

  public final String getLocale() {
    return this.locale;
  }

  public static final class Companion {
    public final Language findEnabled() {
      for (Language language : Language.values()) {
        if (language.isEnabled()) {
          return language;
        }
      }
      // Reached only after selectByCode was given a code that matches no constant.
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    // Enables only the language whose code matches
    public final void selectByCode(String languageParam) {
      for (Language language : Language.values()) {
        // Sets every constant, not just the match. An unknown code such as "de" leaves none
        // enabled, and getCurrent then throws.
        language.setEnabled(languageParam.equals(language.getCode()));
      }
    }

    public final Language findPreferred() {
      for (Language language : Language.values()) {
        // Only Poland is preferred, so the default is Poland.
        if (language.getPreferred()) {
          return language;
        }
      }
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * The current language is the enabled one; the default is the preferred one.
     */
    public final Language getCurrent() {
      return findEnabled();
    }

    public final Language getInstance() {
      return findEnabled();
    }

    public final Language getDefault() {
      return findPreferred();
    }

    public final void setCurrent(String code) {
      selectByCode(code);
    }

    private Companion() {
    }
  }

  /**
   * Static shortcuts to the companion. current and currentLanguage are identical.
   */
  public static Language current() {
    return Companion.getCurrent();
  }

  public static Language currentLanguage() {
    return Companion.getCurrent();
  }

  public static Language defaultLanguage() {
    return Companion.getDefault();
  }
}
