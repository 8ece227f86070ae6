package com.rallavel.main.utils.exceptions;

/**
 * Super class for all exceptions thrown while writing.
 * 
 * 
 */
public class WritingException extends Exception {
}
