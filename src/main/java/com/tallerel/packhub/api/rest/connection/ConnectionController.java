/*
 * Answers GET /ping with the plain text OK, so a client can check that the server is reachable.
 */
package com.tallerel.packhub.api.rest.connection;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ping")
public class ConnectionController {

    @GetMapping
    public String ping() {
        return "OK";
    }
}
