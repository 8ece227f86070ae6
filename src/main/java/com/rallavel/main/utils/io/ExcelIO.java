package com.rallavel.main.utils.io;

import com.rallavel.main.utils.i18n.I18nUtilsSupport;
import com.rallavel.main.utils.ui.UIUtils;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

/**
 * Classe com métodos para apoio à leitura de ficheiros no formato .xls (excel)
 * <br>
 * 
 * 
 * 
 */
public class ExcelIO {
	
	/**
	 * Método que devolve a leitura do ficheiro xsl
	 * @param String mFile
	 * @return Workbook retorno
	 * @throws Exception
	 */
	public static Workbook readFile(final String mFile) throws Exception {
		return readFile(new File(mFile));
	}
	
	/**
	 * Método que devolve a leitura do ficheiro xsl
	 * @param File mFile
	 * @return Workbook retorno
	 * @throws Exception
	 */
	public static Workbook readFile(final File mFile) throws Exception {
		//	 workbook do JXL
			return Workbook.getWorkbook(mFile);
	}
	
	/**
	 * método que obtém o objecto Sheet de um Workbook
	 * @param workbook
	 * @return Sheet associada ao WorkBook
	 */
	public static Sheet getSheet(final Workbook workbook) {
		String name = UIUtils.input(I18nUtilsSupport.getString("what.is.the.sheet.name"));
		return getSheet(workbook, name);
		
	}
	
	/**
	 * obtém o objecto Sheet de um Workbook
	 * @param workbook
	 * @param SheetName
	 * @return Sheet
	 */
	public static Sheet getSheet(final Workbook workbook, final String SheetName) {
		Sheet sheet = null;
		if (SheetName != null) {
			sheet = workbook.getSheet(SheetName);
		}
		return sheet;	
	}
	
	/**
	 * método que devolve o número de linhas máximo a ler a partir do ficheiro excel
	 * @return maximumRowsNumber numero máximo de linhas no ficheiro excel
	 */
	public static int getMaximumRowsNumber(){
		String rows = UIUtils.input(I18nUtilsSupport.getString("how.namy.rows"));
		return Integer.valueOf(rows);
	}
	
	/**
	 * método que devolve o número da linha inicial a ler do ficheiro excel
	 * @return número da linha inicial no ficheiro excel
	 */
	public static int getMinimumRowsNumber(){
		String rows = UIUtils.input(I18nUtilsSupport.getString("start.row.number"));
		return Integer.valueOf(rows);
	}

}
