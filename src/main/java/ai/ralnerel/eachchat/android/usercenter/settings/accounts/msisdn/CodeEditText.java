package ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The input of a verification code: once the six characters of a code are typed, it hands the code
 * to its input-finish listener.
 */
public class CodeEditText extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    private Function1<String, Unit> onInputFinishListener;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Function1<String, Unit> getOnInputFinishListener() {
        return onInputFinishListener;
    }

    public void setOnInputFinishListener(Function1<String, Unit> listener) {
        onInputFinishListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onInputFinishListener != null && text.length() == CODE_LENGTH && lengthAfter > 0) {
            onInputFinishListener.invoke(text.toString());
        }
    }
}
