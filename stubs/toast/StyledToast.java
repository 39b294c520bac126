// Stands in for the styled-toast library (not served): a Toast whose view shows the text, colours,
// stroke, corner radius and start icon it was given.
package toast;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public final class StyledToast {
    private final Context context;
    /** Corner radius in px. */
    public int cornerRadius;
    /** Text colour (the stroke takes it too). */
    public int textColor;
    /** Background colour. */
    public int backgroundColor;
    /** Stroke width in px. */
    public int strokeWidth;
    /** Drawable resource of the start icon, 0 for none. */
    public int iconStart;
    /** Toast length: Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public int length;
    /** Bold text. */
    public boolean textBold;
    /** The text. */
    public CharSequence text;
    /** Gravity of the toast on screen. */
    public int gravity;

    public StyledToast(Context context) {
        this.context = context;
    }

    /** Builds the toast and shows it. */
    public void show() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        background.setStroke(strokeWidth, textColor);
        TextView view = new TextView(context);
        view.setBackground(background);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTypeface(null, textBold ? Typeface.BOLD : Typeface.NORMAL);
        int padding = cornerRadius / 2 + strokeWidth;
        view.setPadding(cornerRadius, padding, cornerRadius, padding);
        view.setCompoundDrawablePadding(cornerRadius / 2);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconStart, 0, 0, 0);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(length);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
