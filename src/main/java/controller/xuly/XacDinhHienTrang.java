/*
 * Declares a class with no fields or behaviour.
 */
package controller.xuly;

public class XacDinhHienTrang {
}
