/*
 * Maps an app language id to an entry of R.array.ocr_language_codes and checks that the files
 * listed at the same index of R.array.ocr_file_names exist under dataPath/tessdata. dataPath is
 * fixed at construction from getFilesDir(); language is a field that callers set.
 */
package helper;

import android.content.Context;

import com.ixlatra.pashtomalaytranslator.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Where the OCR language data lives (dataPath/tessdata), and which language is the current one.
 */
public class OcrHelper {
    public final String dataPath;
    public String language;
    private final Context context;

    public OcrHelper(Context context) {
        this.context = context;
        dataPath = context.getFilesDir() + "/ocr";
    }

    /** True when every part file of the language is in dataPath/tessdata. */
    public boolean isLanguageReady(String language) {
        List<String> codes = Arrays.asList(context.getResources().getStringArray(R.array.ocr_language_codes));
        String country = context.getString(language.equals(context.getString(R.string.second_language_id))
                ? R.string.second_country_code : R.string.first_country_code);
        // The plain id is tried first, then id-country, using the second country code for the
        // second language id and the first for any other id; for id xx and country YY the second
        // lookup is xx-YY, and a match in neither returns false.
        int position = codes.contains(language) ? codes.indexOf(language) : codes.indexOf(language + "-" + country);
        if (position < 0) {
            return false;
        }
        // The entry at the same position is a comma-separated list of file names, so a single
        // missing file makes the language not ready.
        for (String name : context.getResources().getStringArray(R.array.ocr_file_names)[position].split(",")) {
            if (!new File(dataPath + "/tessdata/" + name).exists()) {
                return false;
            }
        }
        return true;
    }
}
