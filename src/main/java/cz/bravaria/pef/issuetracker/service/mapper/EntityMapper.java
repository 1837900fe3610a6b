/*
 * Two-way conversion between DTO type D and entity type E, singly or by list.
 */
package cz.bravaria.pef.issuetracker.service.mapper;

import java.util.List;

public interface EntityMapper<D, E> {
    E toEntity(D dto);
    D toDto(E entity);
    List<E> toEntity(List<D> dtoList);
    List<D> toDto(List<E> entityList);
}
