javascript:window.onLogin = function (response) {
    sendObjectMessage({ 'action': 'onLogin', 'credentials': response });
};
