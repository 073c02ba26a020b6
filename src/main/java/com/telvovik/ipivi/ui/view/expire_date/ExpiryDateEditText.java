/*
 * Turns an EditText into an expiry-date field. Every constructor leads to setup, which makes the
 * view focusable in touch mode and attaches one ExpiryDateTextWatcher as both its text listener
 * and its focus listener. The watcher reports parsed values through MonthYearCallback, which
 * stores them in currentMonth and currentYear. It reports that the mask is complete through the
 * value listener, which fires onDateFilled if a callback is set. Callers read the date through the
 * two getters.
 */
package com.telvovik.ipivi.ui.view.expire_date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpiryDateEditText extends EditText {

  private ExpiryDateTextWatcher dateWatcher;
  private com.redmadrobot.inputmask.MaskedTextChangedListener inputFormatter;

  /**
   * Both stay -1 until the watcher first reports a month and year, so -1 means no date has been
   * parsed yet.
   */
  private int currentMonth = -1;
  private int currentYear = -1;

  public ExpiryDateEditText(Context context) {
    this(context, null);
  }

  public ExpiryDateEditText(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public ExpiryDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    setup();
  }

  private final void setup() {
    setFocusableInTouchMode(true);
    setupWatcher();
  }

  public final int getCurrentMonth() {
    return this.currentMonth;
  }

  public final int getCurrentYear() {
    return this.currentYear;
  }

  public final Function0<Unit> getOnDateFilled() {
    return this.onDateFilled;
  }

  public final void setOnDateFilled(Function0<Unit> onDateFilled) {
    this.onDateFilled = onDateFilled;
  }

  private final void setupWatcher() {
    this.dateWatcher = new ExpiryDateTextWatcher(this, new MonthYearCallback(),
        new com.redmadrobot.inputmask.MaskedTextChangedListener.ValueListener() {
          @Override
          public void onTextChanged(boolean filled, String extractedValue) {
            Intrinsics.checkParameterIsNotNull(extractedValue, "extractedValue");
            // notify the listener once the whole date has been entered
            if (filled) {
              // The callback is read through the getter on each change rather than captured at
              // setup, so a callback assigned after construction is still invoked. With none set,
              // a filled date is ignored.
              Function0<Unit> whenFine = ExpiryDateEditText.this.getOnDateFilled();
              if (whenFine != null) {
                whenFine.invoke();
              }
            }

          }
        });
    // The same watcher instance receives both text changes and focus changes.
    this.addTextChangedListener(this.dateWatcher);
    this.setOnFocusChangeListener(this.dateWatcher);
  }

  public final void setText(String text) {
    Intrinsics.checkParameterIsNotNull(text, "text");
    com.redmadrobot.inputmask.MaskedTextChangedListener formatter = this.inputFormatter;
    if (formatter != null) {
      formatter.setText(text);
    } else {
      super.setText(text);
    }

  }

  private Function0<Unit> onDateFilled;

  /**
   * Static setters that let the inner MonthYearCallback write the private date fields.
   */
  public static final void access$setCurrentYear(ExpiryDateEditText $this, int arg) {
    $this.currentYear = arg;
  }

  public static final void access$setCurrentMonth(ExpiryDateEditText $this, int arg) {
    $this.currentMonth = arg;
  }

  // Receives the month and year parsed by the watcher.
  private final class MonthYearCallback extends Lambda implements Function2 {
    /**
     * Generic Function2 entry point: it unboxes both Number arguments, forwards them to the int
     * overload and returns Unit, as the Kotlin function type requires.
     */
    public Object invoke(Object month, Object year) {
      this.invoke(((Number) month).intValue(), ((Number) year).intValue());
      return Unit.INSTANCE;
    }

    public MonthYearCallback() {
      // The 2 passed to Lambda is the function's arity, matching its two arguments.
      super(2);
    }

    public final void invoke(int month, int year) {
      ExpiryDateEditText.access$setCurrentYear(ExpiryDateEditText.this, year);
      ExpiryDateEditText.access$setCurrentMonth(ExpiryDateEditText.this, month);
    }
  }
}
