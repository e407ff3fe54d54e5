/*
 * Two static helpers over an Apache POI Workbook: one returns its text as a String and calls
 * createExtractor first, the other returns an ExcelExtractor.
 */
package unnamed;

import org.apache.poi.ss.extractor.ExcelExtractor;
import org.apache.poi.ss.usermodel.Workbook;

public class WorkbookTextUtil {
    public static String extractText(Workbook workbook, boolean includeSheetNames) {
        createExtractor(workbook);
        throw null;
    }

    public static ExcelExtractor createExtractor(Workbook wb) {
        throw null;
    }
}
