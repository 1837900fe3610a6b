package cz.bravaria.pef.issuetracker.service;

import cz.bravaria.pef.issuetracker.service.dto.UserDTO;

public interface UserService extends BaseService<UserDTO> {
    UserDTO update(UserDTO user);

    /**
     * Takes no user id or username, only the old and the new password.
     */
    void changePassword(String oldPassword, String newPassword);
}
