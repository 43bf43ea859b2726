/*
 * Declares an empty class with no members or behavior.
 */
package usercenter.home.drawer

class DrawerStub
