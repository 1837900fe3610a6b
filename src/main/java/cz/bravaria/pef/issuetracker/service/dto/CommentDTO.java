/*
 * Carries comment data, with the issue given as an Integer reference. Lombok generates accessors,
 * equals and a builder. Jackson deserializes JSON through that builder.
 */
package cz.bravaria.pef.issuetracker.service.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Data;

@Builder(toBuilder = true, builderClassName = "Builder")
@Data
@JsonDeserialize(builder = CommentDTO.Builder.class)
public class CommentDTO {
    private Integer idComment;
    private Integer issue;
    private String text;
    private String createdBy;
    private LocalDateTime created;

    /**
     * An empty prefix lets Jackson map JSON keys directly onto Lombok's builder methods, which are
     * named after the fields without a "with" prefix.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder { }
}
