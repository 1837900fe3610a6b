/*
 * Serves comments on issues under /api by passing each request to CommentService and wrapping its
 * result in a 200 response. Reading lists one issue's comments by the id in the path; creating
 * takes a CommentDTO from the JSON body. Each handler logs the request at info level before it
 * calls the service.
 */
package cz.bravaria.pef.issuetracker.controller;

import cz.bravaria.pef.issuetracker.service.CommentService;
import cz.bravaria.pef.issuetracker.service.dto.CommentDTO;

import java.net.URISyntaxException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * třída pro api klienta pro komentáře k požadavkům
 * 
 *
 */
@RestController
@RequestMapping("/api")
@CrossOrigin
public class CommentController {
    private static final Logger log = LoggerFactory.getLogger(CommentController.class);

    @Autowired
    private CommentService commentService;


    /**
     * Answers 200 with whatever list the service returns; this handler builds no 404 case, so for
     * an issue id with no comments the client gets the service's result as it is.
     */
    @GetMapping("/issues/{id}/comments")
    public ResponseEntity<List<CommentDTO>> getComments(@PathVariable Integer id) {
        log.info("Comments - request for all comments for issue id: {}", id);
        List<CommentDTO> comments = commentService.findAllByIssue(id);
        return ResponseEntity.ok(comments);
    }

    /**
     * Answers 200 with the created comment in the body and no Location header, unlike the create
     * handlers in the other controllers, which answer 201.
     */
    @PostMapping("/comments")
    public ResponseEntity<CommentDTO> createComment(@RequestBody CommentDTO commentDTO) throws URISyntaxException {
        log.info("Comments - request to create comment: {}", commentDTO);
        CommentDTO createdComment = commentService.create(commentDTO);
        return ResponseEntity.ok().body(createdComment);
    }
}
