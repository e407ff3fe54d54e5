/*
 * Static helpers for opening, creating and converting Apache POI workbooks and sheets. The load
 * and read methods are thin overloads that fill in defaults, such as a null password or readOnly
 * false, and funnel into createWorkbook for files or createWorkbookFromStream for streams, both of
 * which wrap failures in POIException. The streaming variants pass the result through
 * toStreamingWorkbook, and newWorkbook and writeWorkbook turn IOException into IORuntimeException.
 */
package unnamed;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.poi.exceptions.POIException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class WorkbookUtils {


    /**
     * Any failure is wrapped in POIException, so callers handle no checked exception.
     */
    public static Workbook createWorkbook(File file, String password, boolean readOnly) {
        try {
            return WorkbookFactory.create(file, password, readOnly);
        } catch (Exception e) {
            throw new POIException(e);
        }
    }

    /**
     * The stream goes to IoUtil.close in every outcome, success or failure, so callers should not reuse
     * it.
     */
    public static Workbook createWorkbookFromStream(InputStream is, String password) {
        try {
            // toMarkSupportStream gives WorkbookFactory a stream that supports mark and reset.
            return WorkbookFactory.create(IoUtil.toMarkSupportStream(is), password);
        } catch (Exception e) {
            throw new POIException(e);
        } finally {
            IoUtil.close(is);
        }
    }

    public static Workbook newWorkbook(boolean isXlsx) {
        try {
            // true yields an xlsx (XSSF) workbook and false an xls (HSSF) one, as
            // WorkbookFactory.create(boolean) defines.
            return WorkbookFactory.create(isXlsx);
        } catch (IOException e) {
            throw new IORuntimeException(e);
        }
    }

    /**
     * null gives a new xlsx workbook and an existing file is read as a stream. For a missing file,
     * StrUtil.endWithIgnoreCase on the name and ".xlsx" picks the format.
     */
    public static Workbook openWorkbookOrNew(File file) {
        if (file == null) {
            return newWorkbook(true);
        } else if (file.exists()) {
            // The stream opened here is closed by createWorkbookFromStream.
            return readWorkbookStream(FileUtil.getInputStream(file));
        } else {
            return newWorkbook(StrUtil.endWithIgnoreCase(file.getName(), ".xlsx"));
        }

    }

    public static Sheet getOrCreateSheetAt(Workbook workbook, int index) {
        Sheet sheet = null;
        // getSheetAt throws IllegalArgumentException for an index out of range, and that case
        // appends a new sheet, so the result may sit at another index; asking for index 5 in a
        // two-sheet workbook returns a new sheet at index 2.
        try {
            sheet = workbook.getSheetAt(index);
        } catch (IllegalArgumentException e) {
            sheet = null;
        }
        return sheet == null ? workbook.createSheet() : sheet;
    }

    public static Sheet getOrCreateSheetNamed(Workbook workbook, String sheetName) {
        if (workbook == null) {
            // A null workbook gives null rather than an exception.
            return null;
        }
        // When StrUtil.isBlank accepts the name, sheet1 is used instead.
        if (StrUtil.isBlank(sheetName)) {
            sheetName = "sheet1";
        }
        Sheet sheet = workbook.getSheet(sheetName);
        // Looking up first avoids calling createSheet with a name already in use, which POI
        // rejects.
        return sheet == null ? workbook.createSheet(sheetName) : sheet;
    }

    /**
     * An SXSSF workbook is returned as it is and an XSSF one is wrapped. Any other kind, such as
     * xls, fails with POIException.
     */
    public static SXSSFWorkbook toStreamingWorkbook(Workbook workbook) {
        if (workbook instanceof SXSSFWorkbook) {
            return (SXSSFWorkbook) workbook;
        } else if (workbook instanceof XSSFWorkbook) {
            // The SXSSF wrapper is built on the given XSSF workbook and keeps its existing
            // content.
            return new SXSSFWorkbook((XSSFWorkbook) workbook);
        } else {
            throw new POIException("The input is not a [xlsx] format.");
        }
    }

    public static void writeWorkbook(Workbook workbook, OutputStream out) throws IORuntimeException {
        try {
            workbook.write(out);
        } catch (IOException ex) {
            throw new IORuntimeException(ex);
        }
    }

    public static Workbook loadWorkbook(File file) {
        return loadWorkbookFile(file, false);
    }

    public static Workbook loadWorkbookWithPassword(File file, String password) {
        return createWorkbook(file, password, false);
    }

    public static Workbook loadWorkbookFile(File file, boolean readOnly) {
        // loadWorkbook reaches createWorkbook through here with no password and readOnly false.
        return createWorkbook(file, null, readOnly);
    }

    public static Workbook readWorkbookStream(InputStream is) {
        return createWorkbookFromStream(is, null);
    }

    public static Workbook loadWorkbookPath(String path) {
        return loadWorkbookPathFlag(path, false);
    }

    public static Workbook loadWorkbookPathFlag(String path, boolean readOnly) {
        return createWorkbook(FileUtil.file(path), null, readOnly);
    }

    public static SXSSFWorkbook newStreamingWorkbook() {
        return new SXSSFWorkbook();
    }

    public static SXSSFWorkbook newStreamingWorkbookWithWindow(int rowAccessWindowSize) {
        return new SXSSFWorkbook(rowAccessWindowSize);
    }

    public static SXSSFWorkbook newStreamingWorkbookOptions(int rowAccessWindowSize, boolean compressTmpFiles, boolean useSharedStringsTable) {
        // A null XSSF template makes SXSSF start from an empty workbook; the other arguments set
        // its row window, temp file compression and shared strings use.
        return new SXSSFWorkbook(null, rowAccessWindowSize, compressTmpFiles, useSharedStringsTable);
    }

    public static SXSSFWorkbook loadStreamingWorkbook(File file) {
        return loadStreamingWorkbookFlag(file, false);
    }

    public static SXSSFWorkbook loadStreamingWorkbookWithPassword(File file, String password) {
        return loadStreamingWorkbookFull(file, password, false);
    }

    public static SXSSFWorkbook loadStreamingWorkbookFull(File file, String password, boolean readOnly) {
        Workbook workbook = createWorkbook(file, password, readOnly);
        // If the file is not xlsx, the opened workbook is closed before the POIException is
        // rethrown, so the caller is never left holding it.
        try {
            return toStreamingWorkbook(workbook);
        } catch (POIException e) {
            IoUtil.close(workbook);
            throw e;
        }
    }

    public static SXSSFWorkbook loadStreamingWorkbookFlag(File file, boolean readOnly) {
        return loadStreamingWorkbookFull(file, null, readOnly);
    }

    public static SXSSFWorkbook readStreamingWorkbook(InputStream is) {
        return readStreamingWorkbookWithPassword(is, null);
    }

    public static SXSSFWorkbook readStreamingWorkbookWithPassword(InputStream is, String password) {
        return toStreamingWorkbook(createWorkbookFromStream(is, password));
    }

    public static SXSSFWorkbook loadStreamingWorkbookPath(String path) {
        return loadStreamingWorkbookPathFlag(path, false);
    }

    public static SXSSFWorkbook loadStreamingWorkbookPathFlag(String path, boolean readOnly) {
        return loadStreamingWorkbookFull(FileUtil.file(path), null, readOnly);
    }

    public static boolean isEmptySheet(Sheet sheet) {
        // A null sheet counts as empty. Both counts are checked because getLastRowNum is 0 both
        // with no rows and with only row 0; the latter has one physical row and so is not empty.
        return sheet == null || (sheet.getLastRowNum() == 0 && sheet.getPhysicalNumberOfRows() == 0);
    }
}
