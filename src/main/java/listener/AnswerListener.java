/*
 * Callback that receives a TestItem once a choice is answered.
 */
package listener;

import com.ixlatra.pashtomalaytranslator.model.TestItem;

public interface AnswerListener {
    void onAnswered(TestItem item);
}
