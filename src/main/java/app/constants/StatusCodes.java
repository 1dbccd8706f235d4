/*
 * Status codes in the 1001-1013 range. Values such as 1005 also appear in AdConstants, so a bare
 * int doesn't reveal which set it belongs to.
 */
package app.constants;

public interface StatusCodes {

    int statusCode1001 = 1001;

    int statusCode1002 = 1002;

    int statusCode1005 = 1005;

    int statusCode1006 = 1006;

    int statusCode1007 = 1007;

    int statusCode1008 = 1008;

    int statusCode1009 = 1009;

    int statusCode1010 = 1010;

    int statusCode1011 = 1011;

    int statusCode1012 = 1012;

    int statusCode1013 = 1013;
}
