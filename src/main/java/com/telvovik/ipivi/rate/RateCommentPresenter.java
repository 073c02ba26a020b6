/*
 * Holds one comment field for the rating flow and attaches a not-empty rule to it at construction;
 * getState and getComment return that same field. isValid only asks whether the field's internal
 * value is filled, while isCompleted runs the field's validate().
 */
package com.telvovik.ipivi.rate;

import com.telvovik.ipivi.validation.FieldExtensionsKt;
import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.swapix.pl.R;

import kotlin.collections.CollectionsKt;

public final class RateCommentPresenter extends ValidationCheck {

    private ValidatedField<CommentStep, String, String> state = new ValidatedField<>(CommentStep.COMMENT);

    public RateCommentPresenter() {
        initRules();
    }

    private final void initRules() {
        ValidatedField<CommentStep, String, String> field = this.state;
        // Runs from the constructor, so the rule is in place before any caller can reach
        // isCompleted.
        field.setRules(CollectionsKt.listOf(new NotEmptyRule(field, R.string.comment)));
    }

    @Override
    public boolean isValid() {
        return FieldExtensionsKt.isInternalValueFilled(state);
    }

    public final ValidatedField<CommentStep, String, String> getState() {
        return state;
    }

    /**
     * The comment field, as the dialog reads it to show the field's error.
     */
    public final ValidatedField<CommentStep, String, String> getComment() {
        return state;
    }

    public final boolean isCompleted() {
        return state.validate();
    }
}
