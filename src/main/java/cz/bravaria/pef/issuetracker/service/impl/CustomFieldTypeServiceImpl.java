/*
 * Lists, finds, creates and deletes custom field types as DTOs. Deleting a type cascades through
 * CustomFieldService: the fields of that type are removed first, then the type row, both inside
 * the same transaction.
 */
package cz.bravaria.pef.issuetracker.service.impl;

import cz.bravaria.pef.issuetracker.domain.CustomFieldType;
import cz.bravaria.pef.issuetracker.repository.CustomFieldTypeRepository;
import cz.bravaria.pef.issuetracker.service.CustomFieldService;
import cz.bravaria.pef.issuetracker.service.CustomFieldTypeService;
import cz.bravaria.pef.issuetracker.service.dto.CustomFieldTypeDTO;
import cz.bravaria.pef.issuetracker.service.mapper.CustomFieldTypeMapper;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class CustomFieldTypeServiceImpl implements CustomFieldTypeService {

    @Autowired
    private CustomFieldTypeRepository customFieldTypeRepository;
    @Autowired
    private CustomFieldTypeMapper customFieldTypeMapper;
    /**
     * Used only by delete, to clear the fields of a type before the type goes.
     */
    @Autowired
    private CustomFieldService customFieldService;

    @Override
    public List<CustomFieldTypeDTO> findAll() {
        return customFieldTypeRepository.findAll()
                .stream()
                .map(customFieldTypeMapper::toDto)
                .collect(Collectors.toList());
    }

    @Override
    public Optional<CustomFieldTypeDTO> findById(Integer id) {
        // An unknown id yields an empty Optional rather than an exception.
        return customFieldTypeRepository.findById(id)
                .map(customFieldTypeMapper::toDto);
    }

    @Override
    public CustomFieldTypeDTO create(CustomFieldTypeDTO dto) {
        CustomFieldType customFieldType = customFieldTypeMapper.toEntity(dto);
        // Mapping the saved entity back exposes any id assigned on insert.
        customFieldType = customFieldTypeRepository.save(customFieldType);
        return customFieldTypeMapper.toDto(customFieldType);
    }

    @Override
    public void delete(Integer id) {
        // remove the fields of this type first
        customFieldService.deleteByCustomFieldType(id);
        // This runs after the fields are gone, and because the class is transactional, a runtime
        // failure here also undoes the field deletion above.
        customFieldTypeRepository.deleteById(id);
    }
}
