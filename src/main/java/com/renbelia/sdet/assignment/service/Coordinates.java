/*
 * Immutable x/y pair with value-based equals and hashCode, used to merge duplicate patch
 * positions.
 */
package com.renbelia.sdet.assignment.service;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
@AllArgsConstructor
@Builder
public class Coordinates {

    private final int x;
    private final int y;
}
