package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.UserDTO;

public interface UserService extends BaseService<UserDTO> {
    UserDTO update(UserDTO user);

    /**
     * Sets a new password for the user with the given username.
     */
    void changePassword(String username, String newPassword);
}
