/*
 * Holds the five ids an issue filter request binds; a query parameter left out keeps its default
 * of 0.
 */
package cz.bravaria.pef.issuetracker.repository.specifications;

import lombok.Data;

/**
 * Kritéria filtru požadavků, navázaná z parametrů dotazu. Id 0 znamená, že se podle pole
 * nefiltruje.
 */
@Data
public class FilterCriteria {
    private Integer type = 0;
    private Integer state = 0;
    private Integer assignedTo = 0;
    private Integer priority = 0;
    private Integer project = 0;
}
