#!/usr/bin/env python3
"""Build step: pins every resource that src/main/res defines to the id that the project's R
classes give it, so that aapt's table matches the ids compiled into the code.

Writes <out>/values/public.xml (and ids.xml, declaring each view id of the R classes).
Usage: pin_ids.py RES_DIR OUT_DIR R.java...
"""
import os
import re
import sys
from xml.etree import ElementTree

FIELD = re.compile(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
CLASS = re.compile(r'public static final class (\w+)\s*\{')
ARRAY = re.compile(r'public static final int\[\]\s*(\w+)\s*=\s*\{([^}]*)\}', re.S)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr', 'bool': 'bool', 'integer': 'integer',
              'drawable': 'drawable'}


def read_ids(paths):
    ids = {}
    for path in paths:
        text = open(path, encoding='utf-8').read()
        marks = [(m.start(), m.group(1)) for m in CLASS.finditer(text)] + [(len(text), None)]
        for (start, kind), (end, _) in zip(marks, marks[1:]):
            body = text[start:end]
            if kind == 'styleable':
                # attr ids are known through the styleable arrays and their index names
                for m in ARRAY.finditer(body):
                    values = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
                    for idx in FIELD.finditer(body):
                        name = idx.group(1)
                        if name.startswith(m.group(1) + '_') and int(idx.group(2), 0) < len(values):
                            ids.setdefault(('attr', name[len(m.group(1)) + 1:]),
                                           values[int(idx.group(2), 0)])
                continue
            for m in FIELD.finditer(body):
                ids.setdefault((kind, m.group(1)), int(m.group(2), 0))
    return ids


def defined(res):
    found = set()
    for folder in sorted(os.listdir(res)):
        kind = folder.split('-')[0]
        for name in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, name)
            if kind != 'values':
                found.add((kind, name.split('.')[0]))
                continue
            for el in ElementTree.parse(path).getroot().iter():
                kind_of = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
                if kind_of and el.get('name') and not el.get('name').startswith('android:'):
                    found.add((kind_of, el.get('name')))
    return found


def main():
    res, out, rfiles = sys.argv[1], sys.argv[2], sys.argv[3:]
    ids = read_ids(rfiles)
    pins = sorted((k, n, v) for (k, n), v in ids.items() if (k, n) in defined(res) or k == 'id')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n')
        f.writelines('  <item type="id" name="%s"/>\n' % n for k, n, v in pins if k == 'id')
        f.write('</resources>\n')
    with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n')
        f.writelines('  <public type="%s" name="%s" id="0x%08x"/>\n' % p for p in pins)
        f.write('</resources>\n')


if __name__ == '__main__':
    main()
