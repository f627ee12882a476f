/*
 * Response body with the cleaner's final x and y and the number of patches it cleaned.
 */
package com.renbelia.sdet.assignment.service;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class SessionResponse {

    @JsonProperty("coords")
    private int[] coords;

    @JsonProperty("patches")
    private long patches;

}
