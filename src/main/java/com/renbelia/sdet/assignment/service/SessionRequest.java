/*
 * Request body: room width and height, start x and y, patch positions as two-element arrays, and a
 * string of moves. withPatches lets validation return a copy with deduplicated patches.
 */
package com.renbelia.sdet.assignment.service;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.With;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@With
@ToString
public class SessionRequest {

    @JsonProperty("roomSize")
    private int[] roomSize;
    @JsonProperty("coords")
    private int[] coords;
    @JsonProperty("patches")
    private Set<Integer[]> patches;
    @JsonProperty("instructions")
    private String instructions;
}
