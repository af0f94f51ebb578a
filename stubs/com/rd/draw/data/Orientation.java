// Stand-in for the page indicator library's Orientation (com.rd), which the registry does not
// serve: the two ways the indicator's dots can run.
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
