/*
 * Posts JSON cleaning requests to the cleaning-sessions endpoint through the full Spring
 * application and checks either the exact JSON result or a 400 status. Each request body carries a
 * room size, start coordinates, dirt patches and a string of compass instructions. The nested
 * rules cover walls, repeat visits, isolation between consecutive requests and input validation.
 */
package com.renbelia.sdet.assignment.service;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The whole application context is loaded, so the real controller handles every request, and
 * MockMvc serves it without opening a network port.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SessionControllerTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Returns the ResultActions unasserted so each caller picks its own expectations, such as a
     * bare 400 check.
     */
    private ResultActions clean(String json) throws Exception {
        return mockMvc.perform(post("/v1/cleaning-sessions")
                .contentType(MediaType.APPLICATION_JSON)
                .content(json));
    }

    private void expectCleaned(String json, String answer) throws Exception {
        // Strict mode fails the test if the response carries extra fields or differs in array
        // order.
        clean(json).andExpect(status().isOk()).andExpect(content().json(answer, true));
    }

    @Test
    void cleansTheRoom() throws Exception {
        // Trace: (1,2) N (1,3) N (1,4) E (2,4) S (2,3) patch, E (3,3) E (4,3) S (4,2) W (3,2) N
        // (3,3) W (2,3) again, W (1,3); patches (1,0) and (2,2) are never reached, so the count is
        // 1.
        expectCleaned("{\"roomSize\":[5,5],\"coords\":[1,2],\"patches\":[[1,0],[2,2],[2,3]],"
                        + "\"instructions\":\"NNESEESWNWW\"}",
                "{\"coords\":[1,3],\"patches\":1}");
    }

    @Test
    void rejectsAnUnknownInstruction() throws Exception {
        // X is not one of the N, E, S, W letters.
        clean("{\"roomSize\":[5,5],\"coords\":[1,2],\"patches\":[],\"instructions\":\"NX\"}")
                .andExpect(status().isBadRequest());
    }

    @Nested
    class Rules {

        @Test
        void staysPutAtTheWalls() throws Exception {
            // A 1x1 room has only cell (0,0), so every move is blocked by a wall.
            expectCleaned("{\"roomSize\":[1,1],\"coords\":[0,0],\"patches\":[],\"instructions\":\"NE\"}",
                    "{\"coords\":[0,0],\"patches\":0}");
            expectCleaned("{\"roomSize\":[1,1],\"coords\":[0,0],\"patches\":[],\"instructions\":\"SW\"}",
                    "{\"coords\":[0,0],\"patches\":0}");
        }

        @Test
        void countsAPatchOnceThoughVisitedTwice() throws Exception {
            // E enters (21,20), W leaves it and E re-enters it, yet the count stays 1.
            expectCleaned("{\"roomSize\":[30,30],\"coords\":[20,20],\"patches\":[[21,20]],\"instructions\":\"EWE\"}",
                    "{\"coords\":[21,20],\"patches\":1}");
        }

        @Test
        void keepsTheSessionsApart() throws Exception {
            expectCleaned("{\"roomSize\":[30,30],\"coords\":[25,25],\"patches\":[[25,26]],\"instructions\":\"N\"}",
                    "{\"coords\":[25,26],\"patches\":1}");
            // This request lists only (25,28), which one N move never reaches; a count of 1 would
            // mean the patch cleaned in the previous request was carried over.
            expectCleaned("{\"roomSize\":[30,30],\"coords\":[25,25],\"patches\":[[25,28]],\"instructions\":\"N\"}",
                    "{\"coords\":[25,26],\"patches\":0}");
        }

        /**
         * Covers missing patches or instructions, a start or patch coordinate outside 0 to 4 on
         * either axis, and a zero room dimension; 5 is rejected in a room of size 5, so the upper
         * bound is exclusive.
         */
        @ParameterizedTest
        @ValueSource(strings = {
                "{\"roomSize\":[5,5],\"coords\":[1,2],\"instructions\":\"N\"}",
                "{\"roomSize\":[5,5],\"coords\":[1,2],\"patches\":[]}",
                "{\"roomSize\":[5,5],\"coords\":[-1,2],\"patches\":[],\"instructions\":\"N\"}",
                "{\"roomSize\":[5,5],\"coords\":[5,2],\"patches\":[],\"instructions\":\"N\"}",
                "{\"roomSize\":[5,5],\"coords\":[-3,2],\"patches\":[],\"instructions\":\"N\"}",
                "{\"roomSize\":[5,5],\"coords\":[1,7],\"patches\":[],\"instructions\":\"N\"}",
                "{\"roomSize\":[5,5],\"coords\":[1,2],\"patches\":[[3,-1]],\"instructions\":\"N\"}",
                "{\"roomSize\":[5,5],\"coords\":[1,2],\"patches\":[[3,5]],\"instructions\":\"N\"}",
                "{\"roomSize\":[5,5],\"coords\":[1,2],\"patches\":[[7,3]],\"instructions\":\"N\"}",
                "{\"roomSize\":[5,5],\"coords\":[1,2],\"patches\":[[3,6]],\"instructions\":\"N\"}",
                "{\"roomSize\":[0,5],\"coords\":[1,2],\"patches\":[],\"instructions\":\"N\"}"
        })
        void rejectsAnInvalidRequest(String json) throws Exception {
            clean(json).andExpect(status().isBadRequest());
        }
    }
}
