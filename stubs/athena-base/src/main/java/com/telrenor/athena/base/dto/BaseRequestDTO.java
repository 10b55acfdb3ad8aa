/*
 * Stand-in for the athena base library, which can't be had: the base class of request DTOs.
 */
package com.telrenor.athena.base.dto;

public class BaseRequestDTO {
}
