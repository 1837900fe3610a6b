/*
 * Manages issue types as DTOs with list, lookup, create and delete. Delete first loads the type so
 * it can refuse to remove one marked basic, following the same rule StateServiceImpl applies to
 * states.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.Type;
import cz.bravaria.pef.issuetracker.repository.TypeRepository;
import cz.bravaria.pef.issuetracker.service.TypeService;
import cz.bravaria.pef.issuetracker.service.dto.TypeDTO;
import cz.bravaria.pef.issuetracker.service.mapper.TypeMapper;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class TypeServiceImpl implements TypeService {

    @Autowired
    private TypeRepository typeRepository;
    @Autowired
    private TypeMapper typeMapper;

    @Override
    public List<TypeDTO> findAll() {
        return typeRepository.findAll()
                .stream()
                .map(typeMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public Optional<TypeDTO> findById(Integer id) {
        // An unknown id gives an empty Optional.
        return typeRepository.findById(id)
                .map(typeMapper::toDto);
    }

    @Override
    public TypeDTO create(TypeDTO dto) {
        Type type = typeMapper.toEntity(dto);
        type = typeRepository.save(type);
        // Mapping the saved entity back exposes the id assigned on insert.
        return typeMapper.toDto(type);
    }

    @Override
    public void delete(Integer id) {
        // An unknown id fails here with IllegalStateException instead of reaching deleteById.
        Type type = typeRepository.findById(id)
                .orElseThrow(() -> new IllegalStateException("Type with given id not found"));
        // Types flagged basic are kept, and only the others reach the delete below. Both failures
        // are runtime exceptions, so the transaction rolls back.
        if (type.getBasic()) {
            throw new IllegalStateException("Cannot delete default type");
        }
        typeRepository.deleteById(id);
    }
}
