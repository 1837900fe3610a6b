/*
 * Converts comments between entities and DTOs, where the DTO carries the issue as its id and the
 * author as a username. toEntity resolves both back into entities through repositories and throws
 * IllegalStateException when either is missing. The list methods apply the single-item methods
 * element by element and keep the order.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import cz.bravaria.pef.issuetracker.domain.Comment;
import cz.bravaria.pef.issuetracker.repository.IssueRepository;
import cz.bravaria.pef.issuetracker.repository.UserRepository;
import cz.bravaria.pef.issuetracker.service.dto.CommentDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommentMapper implements EntityMapper<CommentDTO, Comment> {

    private static final Logger log = LoggerFactory.getLogger(CommentMapper.class);

    @Autowired
    private IssueRepository issueRepository;

    @Autowired
    private UserRepository userRepository;

    @Override
    public Comment toEntity(CommentDTO dto) {
        Comment entity = new Comment();
        // Copies matching properties from the DTO; the issue and author fields are then
        // overwritten by the lookups below.
        BeanUtils.copyProperties(dto, entity);
        entity.setIssue(issueRepository.findById(dto.getIssue())
                .orElseThrow(() -> new IllegalStateException(
                        "Issue with given id not found")));
        // The author is found by username, not by id, which matches the username that toDto
        // writes.
        entity.setCreatedBy(userRepository.findByUsername(dto.getCreatedBy())
                .orElseThrow(() -> new IllegalStateException(
                        "User with given id not found")));
        return entity;
    }

    @Override
    public CommentDTO toDto(Comment entity) {
        // Flattens the references back to identifiers: the issue to its id and the author to its
        // username. A comment with no issue or author throws NullPointerException here.
        return CommentDTO.builder()
                .idComment(entity.getIdComment())
                .issue(entity.getIssue().getIdIssue())
                .text(entity.getText())
                .createdBy(entity.getCreatedBy().getUsername())
                .created(entity.getCreated())
                .build();
    }

    @Override
    public List<Comment> toEntity(List<CommentDTO> dtoList) {
        return dtoList.stream()
                .map(this::toEntity)
                .collect(Collectors.toList());
    }

    @Override
    public List<CommentDTO> toDto(List<Comment> entityList) {
        return entityList.stream()
                .map(this::toDto)
                .collect(Collectors.toList());
    }
}
