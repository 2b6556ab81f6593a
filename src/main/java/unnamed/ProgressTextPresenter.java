/*
 * Shows an integer countdown as decimal text in a TextView reached through the base class's
 * getView, which may return null. A negative value also hides the view through ViewUtils2.
 */
package unnamed;

import android.widget.TextView;

public class ProgressTextPresenter extends WeakViewHolder {

    public ProgressTextPresenter(TextView view) {
        super(view);
    }

    @Override
    public void updateCountdown(int p) {
        long startTime = System.currentTimeMillis();
        TextView countdownView = getView();
        if (countdownView != null) {
            String text = String.format("%d", p);
            countdownView.setText(text);
        }
        // This check does not depend on the null check above, so for p = -1 the text "-1" is set
        // and then the view is hidden.
        if (p < 0) {
            ViewUtils2.hide(countdownView);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762680L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
