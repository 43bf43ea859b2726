javascript:window.sendObjectMessage = function (parameters) {
    window.location.href = 'js:' + encodeURIComponent(JSON.stringify(parameters));
};
