/*
 * Declares an empty public class with no fields or methods.
 */
package ca.evratec.wlednativeandroid;

public class DataBindingTriggerClass {

}
