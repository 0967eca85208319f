/*
 * Callback that tests a position and an id and returns whether they match.
 */
package com.zendevik.mathods;

public interface IdPredicate {
	boolean matches(int curentPosition, Long id);
}
