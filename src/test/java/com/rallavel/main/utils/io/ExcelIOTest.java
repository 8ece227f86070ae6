/*
 * Writes a one-sheet .xls file with jxl into a temporary folder, then reads it back through
 * ExcelIO, by path and by File. It then answers ExcelIO's input prompts for a sheet name and for
 * row limits.
 */
package com.rallavel.main.utils.io;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.concurrent.Future;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableWorkbook;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading Excel workbooks.
 */
public class ExcelIOTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void tearDown() {
		disposeAll();
	}

	@Test
	public void readsAWorkbookAndAsksForSheetAndRows() throws Exception {
		File file = folder.newFile("book.xls");
		WritableWorkbook written = Workbook.createWorkbook(file);
		// jxl's Label takes the column before the row, so "hello" sits at column 1, row 2, in the
		// same order that getCell uses.
		written.createSheet("Data", 0).addCell(new Label(1, 2, "hello"));
		written.write();
		written.close();

		Workbook workbook = ExcelIO.readFile(file.getPath());
		assertEquals("hello", ExcelIO.getSheet(workbook, "Data").getCell(1, 2).getContents());
		assertNull(ExcelIO.getSheet(workbook, "Other"));
		assertEquals(1, ExcelIO.readFile(file).getNumberOfSheets());

		// These calls wait for user input, so each is started through later. answerInput gives the
		// reply, then result collects the value; the row limits come back as Integer.
		Future<Sheet> asked = later(() -> ExcelIO.getSheet(workbook));
		answerInput("Data");
		assertEquals("Data", result(asked).getName());
		Future<Integer> rows = later(ExcelIO::getMaximumRowsNumber);
		answerInput("10");
		assertEquals(Integer.valueOf(10), result(rows));
		Future<Integer> start = later(ExcelIO::getMinimumRowsNumber);
		answerInput("2");
		assertEquals(Integer.valueOf(2), result(start));
	}
}
