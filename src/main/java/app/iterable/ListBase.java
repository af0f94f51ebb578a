/*
 * Subclass of AppHelpers with no members of its own; ToListHelper extends it.
 */
package app.iterable;

import helper.AppHelpers;
public class ListBase extends AppHelpers {
}
