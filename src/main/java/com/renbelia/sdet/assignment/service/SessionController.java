/*
 * Serves the cleaning simulation over HTTP. A POST body is bound to SessionRequest, checked and
 * normalised by ValidationService, then run by CleaningService, and the result is returned as a
 * 200 JSON response. A validation failure stops the request before any cleaning and becomes a 400
 * response.
 */
package com.renbelia.sdet.assignment.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SessionController {

    @Autowired
    private ValidationService validationService;
    @Autowired
    private CleaningService cleaningService;

    @PostMapping(value = "/v1/cleaning-sessions")
    public ResponseEntity<SessionResponse> clean(@RequestBody SessionRequest sessionRequest) {
        SessionRequest validated = validationService.validate(sessionRequest);
        SessionResponse sessionResponse = cleaningService.clean(validated);
        return ResponseEntity.ok(sessionResponse);
    }

    /**
     * The response body is the exception message, which every throw in ValidationService sets to
     * an empty string.
     */
    @ExceptionHandler(ValidationService.ValidationException.class)
    public ResponseEntity<String> exceptionally(ValidationService.ValidationException ex) {
        return ResponseEntity.badRequest().body(ex.getMessage());
    }
}
