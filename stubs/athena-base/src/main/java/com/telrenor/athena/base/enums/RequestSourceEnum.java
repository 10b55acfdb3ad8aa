/*
 * Stand-in for the athena base library, which can't be had: the source a request comes from.
 */
package com.telrenor.athena.base.enums;

public enum RequestSourceEnum {
    WEB
}
