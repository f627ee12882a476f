/*
 * Simulates a cleaner on a grid room. clean reads the instructions one character at a time, and
 * step gives the next cell, kept inside the room. Each cell reached is counted against the patch
 * set and then removed from it, so the request's set is changed and a cell visited again adds
 * nothing. The controller calls this only on requests that ValidationService has checked and
 * deduplicated.
 */
package com.renbelia.sdet.assignment.service;

import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class CleaningService {

    public SessionResponse clean(SessionRequest sessionRequest) {
        long patches = 0;
        int[] location = sessionRequest.getCoords();
        // The start cell is never checked. For example, start (1,2), patch (1,3), "NSN": N reaches
        // (1,3), counts 1 and removes it; S goes back; N finds nothing left; the total is 1.
        for(char command : sessionRequest.getInstructions().toCharArray()) {
            int[] next = step(location, sessionRequest.getRoomSize(), command);
            location = next;
            patches += countPatchesAt(next, sessionRequest.getPatches());
            sessionRequest.getPatches().removeIf(
                    patch -> patch[0] == next[0] && patch[1] == next[1]);
        }

        return SessionResponse.builder()
                .patches(patches)
                .coords(location)
                .build();
    }

    /**
     * N raises y and E raises x. A move past a wall leaves that coordinate unchanged, so in a 5x5
     * room 'E' from (4,2) stays at (4,2).
     */
    private int[] step(int[] location, int[] roomSize, char command) {
        switch (command) {
            case 'N' : return new int[]{
                    location[0],
                    location[1] < roomSize[1] -1 ? location[1] + 1 : location[1]
            };
            case 'S' : return new int[]{
                    location[0],
                    location[1] > 0 ? location[1] - 1 : location[1]
            };
            case 'E' : return new int[]{
                    location[0] < roomSize[0]-1 ? location[0]+1 : location[0],
                    location[1]
            };
            case 'W' : return new int[]{
                    location[0] > 0 ? location[0] - 1 : location[0],
                    location[1]
            };
            default: throw new RuntimeException();
        }
    }

    private long countPatchesAt(int[] location, Set<Integer[]> patches) {
        return patches.stream()
                .filter(patch -> patch[0] == location[0] && patch[1] == location[1])
                .distinct()
                .count();
    }
}
