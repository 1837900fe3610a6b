/*
 * Lists the comments attached to one issue by its id, and creates comments from CommentDTO values.
 */
package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.CommentDTO;

import java.util.List;

public interface CommentService {

    List<CommentDTO> findAllByIssue(Integer issueId);

    CommentDTO create(CommentDTO comment);
}
