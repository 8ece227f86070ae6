package com.rallavel.main.utils.formatting;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * Allows the conversion of a file (read with its encoding) to another file (output encoding).
 * 
 * 
 */
public class EncodingUtils {
	
	/** 
	 * <h3>Description</h3>
	 * Calls the convertEncoding method.
	 * 
	 * <h3>Usage</h3> 
	 * 	java -jar EncodingUtils.jar file1 sourceEncoding file2 targetEncoding
	 * @param args 
	 * <ul>
	 * 	<li>file1 source file.</li>
	 * 	<li> sourceEncoding       encoding of the source file.</li>
	 * 	<li> file2                destination file.</li>
	 * 	<li> targetEncoding       encoding desired on the destination file.</li>
	 * </ul>
	 * <h3>Example</h3>
	 * <ul>
	 * 	<li>Source file  : test-MacRoman.ts</li>
	 * 	<li>Detination file : test-UTF-8.ts</li></ul>
	 * 	java -jar EncodingUtils.jar test-MacRoman.ts MacRoman test-UTF-8.ts UTF-8
	 */
	public static void main(final String[] args) {
		if (args.length == 4) {
			convertEncoding(args[0], args[1], args[2], args[3]);
		} else {
			System.out.println("os.parametros.estao.em.numero.incorrecto");
		}
	}
	
	/** 
	 * <h3>Description</h3>
	 * method that converts other type of file to the type requested
	 * 
	 * <h3>Usage</h3>
	 * 	java -jar EncodingUtils.jar file1 sourceEncoding file2 targetEncoding
	 * <h3>Example</h3>
	 * Example input file  : test-MacRoman.ts,
	 * Example output file : test-UTF-8.ts,<br/>
	 * java -jar EncodingUtils.jar test-MacRoman.ts MacRoman test-UTF-8.ts UTF-8
	 * @param mInFilePath file1 source file.
	 * @param mInEncoding  sourceEncoding encoding of the source file.
	 * @param mOutFilePath  file2 destination file.
	 * @param mOutEncoding  targetEncoding encoding desired on the destination file.
	 * @return true once the whole file is converted, false if the conversion failed.
	 */
	public static boolean convertEncoding(final String mInFilePath,
										final String mInEncoding,
										final String mOutFilePath,
										final String mOutEncoding) {

		File infile = new File(mInFilePath);
		File outfile = new File(mOutFilePath);
		int c;

		// Trata a parte do processo caso ocorra alguma excepcao na abertura
		// dos ficheiros!
		try (Reader in = new InputStreamReader(new FileInputStream(infile),
					mInEncoding);
				Writer out = new OutputStreamWriter(new FileOutputStream(outfile),
					mOutEncoding)) {

			while ((c = in.read()) != -1) {
				out.write(c);
			}
			return true;
		} catch (UnsupportedEncodingException uee) {
			System.out.println("encoding.nao.suportado");
			uee.printStackTrace();
		} catch (FileNotFoundException fnf) {
			System.out.println("ficheiro.nao.encontrado");
			fnf.printStackTrace();
		} catch (IOException ioe) {
			System.out.println("erro.a.escrever.para.o.ficheiro");
			ioe.printStackTrace();
		}
		return false;
	}
}
