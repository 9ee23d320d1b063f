package com.fentebex.customermanagement.model;

/**
 * Holds no fields or methods, so parsing a reply into it keeps nothing.
 */
public class aa  {
}
