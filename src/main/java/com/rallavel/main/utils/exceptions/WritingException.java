package com.rallavel.main.utils.exceptions;

/**
 * Super class for all exceptions thrown while writing.
 * 
 * 
 */
public class WritingException extends Exception {

	public WritingException() {
	}

	public WritingException(final String mMessage) {
		super(mMessage);
	}

	public WritingException(final Throwable mCause) {
		super(mCause);
	}
}
