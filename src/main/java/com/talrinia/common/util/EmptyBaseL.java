/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package com.talrinia.common.util;

public abstract class EmptyBaseL{}
