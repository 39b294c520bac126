// Stands in for the styled-toast library (not served): a Toast whose view shows the text, colours,
// stroke, corner radius and start icon it was given.
package Z1;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public final class a_2 {
    private final Context context;
    /** Corner radius in px. */
    public int a;
    /** Text colour (the stroke takes it too). */
    public int b;
    /** Background colour. */
    public int c;
    /** Stroke width in px. */
    public int d;
    /** Drawable resource of the start icon, 0 for none. */
    public int e;
    /** Toast length: Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public int f;
    /** Bold text. */
    public boolean g;
    /** The text. */
    public CharSequence h;
    /** Gravity of the toast on screen. */
    public int i;

    public a_2(Context context) {
        this.context = context;
    }

    /** Builds the toast and shows it. */
    public void a() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(c);
        background.setCornerRadius(a);
        background.setStroke(d, b);
        TextView view = new TextView(context);
        view.setBackground(background);
        view.setText(h);
        view.setTextColor(b);
        view.setTypeface(null, g ? Typeface.BOLD : Typeface.NORMAL);
        int padding = a / 2 + d;
        view.setPadding(a, padding, a, padding);
        view.setCompoundDrawablePadding(a / 2);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(e, 0, 0, 0);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(f);
        toast.setGravity(i, 0, 0);
        toast.show();
    }
}
