/*
 * Wraps a single Response in a public class without changing it.
 */
package core.rest

class ResponseWrapper2(val response: Response)
