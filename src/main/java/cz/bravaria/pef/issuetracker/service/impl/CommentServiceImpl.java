/*
 * Reads and stores issue comments, converting between Comment entities and CommentDTO objects with
 * the mapper in both directions. Each call runs in its own transaction from the class-level
 * annotation.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.Comment;
import cz.bravaria.pef.issuetracker.repository.CommentRepository;
import cz.bravaria.pef.issuetracker.service.CommentService;
import cz.bravaria.pef.issuetracker.service.dto.CommentDTO;
import cz.bravaria.pef.issuetracker.service.mapper.CommentMapper;

import java.util.List;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class CommentServiceImpl implements CommentService {

    @Autowired
    private CommentRepository commentRepository;
    @Autowired
    private CommentMapper commentMapper;

    @Override
    public List<CommentDTO> findAllByIssue(Integer id) {
        // The derived query orders by created descending, so the comments of the given issue come
        // back newest first; an issue with no comments gives an empty list.
        return commentRepository.findByIssue_IdIssueOrderByCreatedDesc(id)
                .stream()
                .map(commentMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public CommentDTO create(CommentDTO dto) {
        Comment comment = commentMapper.toEntity(dto);
        // The saved entity is mapped back rather than the input, so the returned DTO carries what
        // save assigned, such as a generated id.
        comment = commentRepository.save(comment);
        return commentMapper.toDto(comment);
    }
}
