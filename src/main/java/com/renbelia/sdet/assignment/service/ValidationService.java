/*
 * Checks a session request and returns a normalised copy for CleaningService. validate checks the
 * room size first, because the coordinate and patch checks compare against it. Any failure throws
 * ValidationException, which the controller turns into a 400 response. mergeState then rebuilds
 * the patch set so that a position repeated in the input appears only once.
 */
package com.renbelia.sdet.assignment.service;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class ValidationService {

    public SessionRequest validate(SessionRequest sessionRequest) {

        if (sessionRequest == null) {
            throw new ValidationException("");
        }
        validateRoomSize(sessionRequest.getRoomSize());
        validateCoords(sessionRequest.getRoomSize(), sessionRequest.getCoords());
        validatePatches(sessionRequest.getRoomSize(), sessionRequest.getPatches());
        validateInstructions(sessionRequest.getInstructions());

        return mergeState(sessionRequest);
    }

    private void validateInstructions(String instructions) {
        if (null == instructions) {
            throw new ValidationException("");
        }
        // Only N, S, W and E are accepted, and the empty string matches, which gives a session
        // with no moves.
        if (!Pattern.matches("[NSWE]*", instructions)) {
            throw new ValidationException("");
        }
    }

    /**
     * Integer arrays compare by identity, so a set of them can hold [1,1] twice. Mapping each to
     * Coordinates merges equal positions, so {[1,1],[1,1],[2,0]} becomes two patches and
     * CleaningService cannot count one cell twice.
     */
    private SessionRequest mergeState(SessionRequest current) {
        Set<Coordinates> patches = new HashSet<>();
        patches.addAll(current.getPatches().stream().map(a -> new Coordinates(a[0], a[1])).collect(Collectors.toSet()));
        return current.withPatches(
                patches.stream().map(a -> new Integer[]{a.getX(), a.getY()}).collect(Collectors.toSet()));
    }

    private void validatePatches(int[] roomSize, Set<Integer[]> patches) {
        if (null == patches) {
            throw new ValidationException("");
        }
        patches.stream().forEach(p -> {
            if (null == p || p.length < 2) {
                throw new ValidationException("");
            } else if (isOutside(roomSize, p[0], p[1])) {
                throw new ValidationException("");
            }
        });
    }

    private void validateCoords(int[] roomSize, int[] coords) {
        if (null == coords || coords.length < 2) {
            throw new ValidationException("");
        } else if (isOutside(roomSize, coords[0], coords[1])) {
            throw new ValidationException("");
        }
    }

    /**
     * Valid cells run from 0 to size-1 on each axis, so a room 5 wide accepts x = 4 but rejects x
     * = 5.
     */
    private boolean isOutside(int[] roomSize, int x, int y) {
        return x < 0 || x >= roomSize[0] || y < 0 || y >= roomSize[1];
    }

    private void validateRoomSize(int[] roomSize) {
        if (roomSize[0] < 1 ||roomSize[1] < 1) {
            throw new ValidationException("");
        }
    }


    /**
     * Unchecked, so it passes through validate and the controller without throws clauses and
     * reaches the controller's handler.
     */
    public class ValidationException extends RuntimeException {
        public ValidationException(String message) {
            super(message);
        }
    }
}
