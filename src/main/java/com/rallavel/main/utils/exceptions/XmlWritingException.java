package com.rallavel.main.utils.exceptions;

import java.io.IOException;

/**
 * Thrown when writing to an XML stream.
 * @see java.lang.Exception
 * 
 */
public class XmlWritingException extends WritingException {
	
	/**
	 * @param mException write exception occurred.
	 */
	public XmlWritingException(final IOException mException) {
		super(mException);
		mException.printStackTrace();
	}

	/**
	 * Default constructor.
	 */
	public XmlWritingException() {
		
	}

	
	/**
	 * @param mMessage the exception message.
	 */
	public XmlWritingException(final String mMessage) {
		super(mMessage);
		System.err.println(mMessage);
	}

}
