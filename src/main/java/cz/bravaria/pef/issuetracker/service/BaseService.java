/*
 * Generic CRUD contract over a DTO type with Integer ids, reused by several service interfaces.
 */
package cz.bravaria.pef.issuetracker.service;

import java.util.List;
import java.util.Optional;

public interface BaseService<D> {
    List<D> findAll();

    Optional<D> findById(Integer id);

    D create (D dto);

    void delete(Integer id);
}
