// Stand-in for iammert's ConnectionStatusView (not served): a bar showing the connection status
// it is set to, as a word on a colour (green when complete, red on error).
package iammert.com.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ConnectionStatusView extends FrameLayout {

    private final TextView textView;

    public ConnectionStatusView(Context context) {
        this(context, null);
    }

    public ConnectionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFFFFFFFF);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStatus(Status status) {
        if (status == Status.COMPLETE) {
            textView.setText("Connected");
            textView.setBackgroundColor(0xFF2E7D32);
        } else {
            textView.setText("No connection");
            textView.setBackgroundColor(0xFFC62828);
        }
    }
}
