/*
 * Finishes text-to-speech setup for the service once the engine reports its init status. For any
 * status other than ERROR, the service is marked ready, the language is set to the given locale,
 * and the two speak buttons are shown. On ERROR the buttons are hidden. The buttons are changed
 * only when translatorView exists.
 */
package app.flashcard.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.ixlatra.pashtomalaytranslator.CBTranslatorWatcherService;
import com.ixlatra.pashtomalaytranslator.R;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final CBTranslatorWatcherService service;
    public final Locale locale;

    public TtsInitListener(CBTranslatorWatcherService service, Locale locale) {
        this.service = service;
        this.locale = locale;
    }

    @Override
    public void onInit(int status) {
        // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
        if (status != TextToSpeech.ERROR) {
            // ttsReady tells the rest of the service that the engine can be used.
            service.ttsReady = true;

            service.textToSpeech.setLanguage(locale);
            // Init may finish before translatorView has been built, hence the null check.
            if (service.translatorView != null) {
                service.translatorView.findViewById(R.id.img_service_speak).setVisibility(View.VISIBLE);
                service.translatorView.findViewById(R.id.img_service_speak_input).setVisibility(View.VISIBLE);
            }
        }
        else {
            // On failure ttsReady is left as it was, and only the buttons are hidden.
            if (service.translatorView != null) {
                service.translatorView.findViewById(R.id.img_service_speak).setVisibility(View.GONE);
                service.translatorView.findViewById(R.id.img_service_speak_input).setVisibility(View.GONE);
            }
        }
    }
}
